#!/usr/bin/perl
# lib-r.pl APP_R.java OUT_DIR PKG=R.txt ...
# Writes OUT_DIR/<pkg>/R.java for each library: only the symbols listed in the
# library's R.txt, with the app's (final) ids; symbols aapt did not produce keep
# the R.txt placeholder so library code still links.
use strict; use warnings;
my ($appR, $out, @libs) = @ARGV;
open my $fh, '<', $appR or die "$appR: $!";
my $src = do { local $/; <$fh> }; close $fh;
$src =~ s{/\*.*?\*/}{}gs;
my (%decl, $cls);
while ($src =~ m#class\s+(\w+)\s*\{|public static final (int(?:\[\])?)\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]*);#g) {
  if (defined $1) { $cls = $1; next }
  $decl{"$cls $3"} = "$2 $3 = $4";
}
for my $lib (@libs) {
  my ($pkg, $rtxt) = split /=/, $lib, 2;
  my (%by, @types);
  open my $r, '<', $rtxt or die "$rtxt: $!";
  while (<$r>) {
    my ($kind, $type, $name, $val) = /^(int(?:\[\])?) (\w+) (\w+) (.*?)\s*$/ or next;
    push @types, $type unless $by{$type};
    push @{$by{$type}}, $decl{"$type $name"} // "$kind $name = $val";
  }
  close $r;
  (my $dir = "$out/$pkg") =~ s{\.}{/}g;
  system('mkdir', '-p', $dir) == 0 or die;
  open my $o, '>', "$dir/R.java" or die "$dir: $!";
  print $o "package $pkg;\n\npublic final class R {\n";
  for my $t (@types) {
    print $o "  public static final class $t {\n";
    print $o "    public static final $_;\n" for @{$by{$t}};
    print $o "  }\n";
  }
  print $o "}\n";
  close $o;
}
